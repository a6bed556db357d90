// Stand-in for Umapyoi's soul status property.
package net.tracen.umapyoi.item.data;

public record UmaStatus(int speed, int stamina, int strength, int guts, int wisdom) {}
