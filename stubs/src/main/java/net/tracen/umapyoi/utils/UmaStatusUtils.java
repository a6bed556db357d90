// Stand-in for Umapyoi's UmaStatusUtils: the status types.
package net.tracen.umapyoi.utils;

public class UmaStatusUtils {
    public enum StatusType { SPEED, STAMINA, STRENGTH, GUTS, WISDOM }
}
