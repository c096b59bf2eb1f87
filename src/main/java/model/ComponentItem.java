/*
 * Immutable, so a changed unit, thickness or name means building a new item. ComponentRulesTest
 * reads a thickness of 0.1 back for an air layer, so air rows carry a stored thickness too.
 */
package model;

/**
 * One layer of a component: the material (or air layer) name, its thickness in millimetres and the
 * R value worked out for it in the current unit system. valid is false when neither the material
 * library nor the air table knows the name.
 */
public final class ComponentItem {
    public final int id;
    public final String componentName;
    public final String name;
    public final float thickness;
    public final float rValue;
    public final boolean valid;

    public ComponentItem(int id, String componentName, String name, float thickness, float rValue, boolean valid) {
        this.id = id;
        this.componentName = componentName;
        this.name = name;
        this.thickness = thickness;
        this.rValue = rValue;
        this.valid = valid;
    }
}
