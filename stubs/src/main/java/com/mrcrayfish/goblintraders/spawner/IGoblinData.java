// Stand-in for Goblin Traders' IGoblinData: spawn timing.
package com.mrcrayfish.goblintraders.spawner;

public interface IGoblinData { int getSpawnDelay(); int getDespawnDelay(); }
