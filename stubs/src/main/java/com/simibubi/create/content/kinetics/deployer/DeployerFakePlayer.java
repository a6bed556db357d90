// Stand-in for Create's DeployerFakePlayer: a deployer's player; no owner gives the fallback id.
package com.simibubi.create.content.kinetics.deployer;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.common.util.FakePlayer;

public class DeployerFakePlayer extends FakePlayer {
    public static final UUID fallbackID = UUID.nameUUIDFromBytes("create:deployer".getBytes());

    public DeployerFakePlayer(ServerLevel level, UUID owner) { super(level, new GameProfile(owner == null ? fallbackID : owner, "Deployer")); }
}
