/*
 * Holds a tab's id and name. The no-argument constructor leaves id 0 and name null for later
 * filling, while the two-argument one builds a tab in code.
 */
package com.dorbelia.tma.tjyf.newmine.safetytraining;

/**
 * A safety training category tab (id -1 = all).
 */
public class SafetyTrainingType {
    private int id;
    private String name;

    public SafetyTrainingType() {
    }

    public SafetyTrainingType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
