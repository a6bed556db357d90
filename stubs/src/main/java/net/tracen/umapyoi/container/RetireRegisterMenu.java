// Stand-in for Umapyoi's RetireRegisterMenu: factors a retiring soul gives.
package net.tracen.umapyoi.container;

import java.util.List;
import net.tracen.umapyoi.registry.factors.UmaFactorStack;

public class RetireRegisterMenu {
    public List<UmaFactorStack> createResultFactors(List<UmaFactorStack> status, List<UmaFactorStack> skills, long skip) {
        List<UmaFactorStack> r = com.google.common.collect.Lists.newArrayList(status.stream().skip(2).toArray(UmaFactorStack[]::new));
        skills.stream().skip(skip).forEach(r::add);
        return r;
    }
}
