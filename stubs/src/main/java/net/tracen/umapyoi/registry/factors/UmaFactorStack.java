// Stand-in for Umapyoi's UmaFactorStack: a factor with its level.
package net.tracen.umapyoi.registry.factors;

public record UmaFactorStack(String factor, int level) {}
