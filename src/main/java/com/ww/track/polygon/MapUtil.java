/*
 * Tests whether point p lies inside a polygon given as an ordered vertex list by running a
 * horizontal ray to the right from p and counting the edges it crosses. Each vertex joins the
 * next, the last wrapping to the first, and any edge whose isContainsPoint is true for p ends the
 * test with true.
 */
package com.ww.track.polygon;

import java.util.List;

public class MapUtil {

    public static boolean isPointInPolygon(Point p, List<Point> ptls) {
        int intersectCount = 0;
        Point p1, p2;//多边形顶点
        Point p4 = new Point(999.00, p.Y); //p点水平向右的无限远点

        for (int i = 0; i < ptls.size(); i++) {
            // 循环每条边的曲线->
            p1 = ptls.get(i);
            Point pre = null;
            // Index 0 takes the last vertex as its predecessor, and the last vertex takes the
            // first as its successor, closing the ring; an empty list skips the loop and returns
            // false.
            if (i == 0) {
                pre = ptls.get(ptls.size() - 1);
            } else {
                pre = ptls.get(i - 1);
            }

            Point nextPoint = null;
            if (i == ptls.size() - 1) {
                nextPoint = ptls.get(0);
            } else {
                nextPoint = ptls.get(i + 1);
            }
            p2 = nextPoint;//后一个点

            Line line1 = new Line(p1, p2);
            if (line1.isContainsPoint(p)) {
                return true;
            }

            Line line2 = new Line(p, p4);
            if (line2.isIntersect(line1)) {
                // 此处判断射线是否经过边的端点
                if ((p1.X > p.X && p1.Y.equals(p.Y)) || (p2.X > p.X && p2.Y.equals(p.Y))) {
                    // 前一个点和后一个点分别在射线两侧时才计入交点
                    double aa = (pre.Y - p.Y) * (p2.Y - p.Y);
                    // A crossing at a vertex counts only when pre and p2 lie on opposite sides of
                    // the ray: with p=(0,0), pre=(1,-1) and p2=(2,1) the product is -1 and counts,
                    // while pre=(1,1) gives 1 and does not.
                    if (aa < 0) {
                        intersectCount++;
                    }
                } else {
                    // 射线与边在端点以外的位置相交
                    intersectCount++;
                }
            }
        }
        return (intersectCount % 2 == 1); // 偶数在多边形外
    }
}
