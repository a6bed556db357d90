// Stand-in for Simple Tomb's ModTomb: every player's grave records.
package com.lothrazar.simpletomb;

import com.lothrazar.simpletomb.data.PlayerTombRecords;
import java.util.*;

public class ModTomb {
    public static final Graves GLOBAL = new Graves();

    public static class Graves {
        public final Map<UUID, PlayerTombRecords> byPlayer = new HashMap<>();
        public PlayerTombRecords findGrave(UUID player) { return byPlayer.get(player); }
    }
}
