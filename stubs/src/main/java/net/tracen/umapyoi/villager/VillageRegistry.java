// Stand-in for Umapyoi's VillageRegistry: hero-of-the-village gifts.
package net.tracen.umapyoi.villager;

public class VillageRegistry {
    public static final java.util.List<String> HERO_GIFTS = new java.util.ArrayList<>();
    public static void registerHeroOfTheVillage() { HERO_GIFTS.add("umapyoi:trainer_gift"); }
}
