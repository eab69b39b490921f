/*
 * Pairs a text label with an Integer count, which may be null since it is boxed; only getters are
 * offered.
 */
package com.cylelin.top4drivers.ui.diverjobs.updatepostjob;

public class NamedCount {



    String label;
    Integer count;

    public NamedCount(String label, Integer count) {
        super();
        this.label = label;
        this.count = count;
    }

    public String getLabel() {
        return label;
    }

    public Integer getCount() {
        return count;
    }

}
