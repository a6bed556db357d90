// Stand-in for Balm's Balm: the entry to Balm's services; here its event bus.
package net.blay09.mods.balm.api;

import net.blay09.mods.balm.api.event.BalmEvents;

public class Balm {
    private static final BalmEvents EVENTS = new BalmEvents();

    public static BalmEvents getEvents() { return EVENTS; }
}
