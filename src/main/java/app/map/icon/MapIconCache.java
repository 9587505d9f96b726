/*
 * Maps a map type string and a level ID to an Android drawable resource id for a map marker. The
 * lookup path is getIconResId to getLevelConfig to initLevelConfigs. On the first lookup,
 * initLevelConfigs fills static tables with one ZoomIconSet per supported map type, and later
 * calls reuse them. A ZoomIconSet then picks the normal or tip icon for the level. If anything in
 * that path throws, the caller still gets a fixed fallback resource rather than an exception.
 */
package app.map.icon;

import com.ww.appcore.R;
import com.ww.appcore.bean.DeviceIconBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * All state lives in static fields, so every instance and the INSTANCE field read and fill the
 * same tables.
 */
public final class MapIconCache {
    /**
     * The class declares no constructor and has no instance fields, so this instance only serves
     * as a handle for calling the instance methods.
     */
    public static final MapIconCache INSTANCE;
    /**
     * Holds the same ZoomIconSet objects as levelConfigs, in the order they are built (types 1
     * through 37, 24 entries after initialization).
     */
    public static final ArrayList<ZoomIconSet> levelConfigList;
    /**
     * Keyed by the map type as a decimal string such as "1" or "27". Its emptiness is the only
     * signal initLevelConfigs uses to decide whether the tables still need building.
     */
    public static final HashMap<String, ZoomIconSet> levelConfigs;
    public static final HashMap<String, Integer> iconResIds;
    public static final HashMap<String, DeviceIconBean> deviceIconCache;

    static {
        // The implicit constructor touches none of the maps, so creating INSTANCE before the
        // collections exist does no harm.
        INSTANCE = new MapIconCache();
        deviceIconCache = new HashMap<>();
        levelConfigs = new HashMap<>();
        levelConfigList = new ArrayList<>();
        iconResIds = new HashMap<>();
    }

    /**
     * Returns the tip variant when ignoreBgSignal is true and the normal variant otherwise, both
     * chosen by the set for mapType. Any exception thrown while resolving is caught here, for
     * example one from the ZoomIconSet lookup for an unexpected levelID. The method then returns a
     * fixed resource instead of propagating it. Example: getIconResId("6", id, false) finds no set
     * for "6", so the type "1" set answers getIconRes(id).
     */
    public final int getIconResId(String mapType, String levelID, boolean ignoreBgSignal) {
        ZoomIconSet zoomIconSet;
        try {
            // The call also builds the tables on first use, so the first icon request pays the
            // cost of creating all 24 sets.
            zoomIconSet = this.getLevelConfig(mapType);
            // The icon-or-tip choice only selects which ZoomIconSet method is called. Level
            // matching itself is left entirely to that class.
            return ignoreBgSignal ? zoomIconSet.getTipIconRes(levelID) : zoomIconSet.getIconRes(levelID);
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback mirrors the flag: the offline tip icon for tip requests, and for normal
            // requests the same resource that type 1 uses for its level-10 slot.
            return ignoreBgSignal ? R.mipmap.icon_ww_offline_tip : R.mipmap.icon_map_1_10;
        }

    }

    // Unknown map types fall back to the configuration of type "1".
    public final ZoomIconSet getLevelConfig(String mapType) {
        // Building first matters here. Without it, a first call would find an empty map, both
        // lookups would return null, and the caller would hit a NullPointerException.
        this.initLevelConfigs();
        // A null or unregistered mapType makes HashMap.get return null, so the type "1" set is
        // returned. This covers the gaps in the registered types: 6, 8 to 11 and 19 to 26 all get
        // the type 1 icons.
        return levelConfigs.get(mapType) != null ?
                levelConfigs.get(mapType) : levelConfigs.get("1");
    }

    /**
     * Builds every ZoomIconSet and registers each one in both levelConfigs and levelConfigList.
     * Once levelConfigs has entries, further calls do nothing, so calling it repeatedly is cheap.
     */
    public final void initLevelConfigs() {
        // Any entry at all counts as initialized; the map is never partly cleared in this class.
        if (!levelConfigs.isEmpty()) {
            return;
        }
        // Clearing the list before refilling keeps it at exactly one entry per map key, even if an
        // earlier build stopped after an add but before the matching put.
        levelConfigList.clear();
        levelConfigs.clear();
        // Each block follows the same pattern. The constructor argument equals the string key used
        // below, and seven slots are filled, for levels 0, 1, 2, 10, 30, 800 and 900. Resources
        // are named icon_map_<type>_<level>.
        ZoomIconSet zoomIconSet = new ZoomIconSet(1);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_1_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_1_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_1_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_1_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_1_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_1_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_1_900);
        // Registering type 1 is required: getLevelConfig falls back to the "1" key for every
        // unknown type.
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("1", zoomIconSet);
        // The variable is reused but a fresh object is created, so the set already stored under
        // "1" is not modified by the following setters.
        zoomIconSet = new ZoomIconSet(2);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_2_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_2_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_2_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_2_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_2_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_2_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_2_900);
        levelConfigList.add(zoomIconSet);
        // A key must match its constructor argument and resource prefix, otherwise lookups for
        // that type return icons built for another type.
        levelConfigs.put("2", zoomIconSet);
        zoomIconSet = new ZoomIconSet(3);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_3_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_3_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_3_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_3_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_3_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_3_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_3_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("3", zoomIconSet);
        zoomIconSet = new ZoomIconSet(4);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_4_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_4_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_4_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_4_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_4_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_4_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_4_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("4", zoomIconSet);

        // No set is built for type 6, so requests for it resolve to the type 1 icons through the
        // getLevelConfig fallback.
        zoomIconSet = new ZoomIconSet(5);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_5_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_5_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_5_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_5_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_5_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_5_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_5_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("5", zoomIconSet);
        // Types 8 through 11 are skipped after this one and likewise fall back to type 1.
        zoomIconSet = new ZoomIconSet(7);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_7_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_7_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_7_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_7_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_7_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_7_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_7_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("7", zoomIconSet);
        // Types 12 through 18 are registered consecutively from here.
        zoomIconSet = new ZoomIconSet(12);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_12_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_12_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_12_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_12_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_12_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_12_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_12_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("12", zoomIconSet);
        zoomIconSet = new ZoomIconSet(13);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_13_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_13_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_13_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_13_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_13_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_13_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_13_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("13", zoomIconSet);
        zoomIconSet = new ZoomIconSet(14);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_14_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_14_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_14_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_14_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_14_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_14_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_14_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("14", zoomIconSet);
        zoomIconSet = new ZoomIconSet(15);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_15_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_15_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_15_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_15_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_15_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_15_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_15_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("15", zoomIconSet);
        zoomIconSet = new ZoomIconSet(16);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_16_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_16_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_16_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_16_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_16_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_16_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_16_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("16", zoomIconSet);
        zoomIconSet = new ZoomIconSet(17);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_17_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_17_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_17_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_17_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_17_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_17_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_17_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("17", zoomIconSet);
        zoomIconSet = new ZoomIconSet(18);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_18_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_18_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_18_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_18_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_18_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_18_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_18_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("18", zoomIconSet);
        // Types 19 through 26 have no set and fall back to type 1; the consecutive run from 27 to
        // 37 starts here.
        zoomIconSet = new ZoomIconSet(27);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_27_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_27_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_27_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_27_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_27_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_27_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_27_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("27", zoomIconSet);
        zoomIconSet = new ZoomIconSet(28);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_28_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_28_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_28_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_28_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_28_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_28_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_28_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("28", zoomIconSet);
        zoomIconSet = new ZoomIconSet(29);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_29_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_29_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_29_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_29_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_29_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_29_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_29_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("29", zoomIconSet);
        zoomIconSet = new ZoomIconSet(30);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_30_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_30_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_30_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_30_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_30_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_30_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_30_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("30", zoomIconSet);
        zoomIconSet = new ZoomIconSet(31);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_31_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_31_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_31_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_31_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_31_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_31_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_31_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("31", zoomIconSet);
        zoomIconSet = new ZoomIconSet(32);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_32_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_32_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_32_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_32_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_32_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_32_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_32_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("32", zoomIconSet);
        zoomIconSet = new ZoomIconSet(33);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_33_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_33_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_33_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_33_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_33_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_33_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_33_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("33", zoomIconSet);
        zoomIconSet = new ZoomIconSet(34);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_34_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_34_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_34_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_34_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_34_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_34_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_34_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("34", zoomIconSet);
        zoomIconSet = new ZoomIconSet(35);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_35_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_35_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_35_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_35_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_35_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_35_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_35_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("35", zoomIconSet);
        zoomIconSet = new ZoomIconSet(36);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_36_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_36_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_36_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_36_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_36_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_36_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_36_900);
        levelConfigList.add(zoomIconSet);
        levelConfigs.put("36", zoomIconSet);
        // Type 37 is the last one built, leaving 24 keys in levelConfigs and 24 entries in
        // levelConfigList. Adding a type means copying a block with matching number, key and
        // resource names, since nothing else in the class lists the supported types.
        zoomIconSet = new ZoomIconSet(37);
        zoomIconSet.setLevel0Icon(R.mipmap.icon_map_37_0);
        zoomIconSet.setLevel1Icon(R.mipmap.icon_map_37_1);
        zoomIconSet.setLevel2Icon(R.mipmap.icon_map_37_2);
        zoomIconSet.setLevel10Icon(R.mipmap.icon_map_37_10);
        zoomIconSet.setLevel30Icon(R.mipmap.icon_map_37_30);
        zoomIconSet.setLevel800Icon(R.mipmap.icon_map_37_800);
        zoomIconSet.setLevel900Icon(R.mipmap.icon_map_37_900);
        levelConfigList.add(zoomIconSet);
        // After this put the map is non-empty, so every later initLevelConfigs call returns at the
        // emptiness check.
        levelConfigs.put("37", zoomIconSet);
    }
}
