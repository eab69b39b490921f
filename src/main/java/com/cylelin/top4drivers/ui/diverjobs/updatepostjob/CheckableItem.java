/*
 * Pairs a name with a mutable checked flag, the per-row state the checkbox list binds to.
 */
package com.cylelin.top4drivers.ui.diverjobs.updatepostjob;

public class CheckableItem {



    private String name;
    private boolean checked;


    public CheckableItem(String name, boolean checked) {

        super();

        this.name = name;
        this.checked = checked;
    }


    public String getName() {

        return name;
    }


    public boolean isChecked() {

        return checked;
    }

    /**
     * The adapter writes this on each checkbox click.
     */
    public void setChecked(boolean checked) {

        this.checked = checked;
    }
}
