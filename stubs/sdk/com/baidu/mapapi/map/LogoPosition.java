// Stand-in for the Baidu map SDK (not the real SDK): where the map view would put its logo.
package com.baidu.mapapi.map;

public enum LogoPosition { logoPostionleftBottom, logoPostionleftTop, logoPostionCenterBottom, logoPostionCenterTop, logoPostionRightBottom, logoPostionRightTop }
