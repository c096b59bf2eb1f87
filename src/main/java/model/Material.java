/*
 * Immutable. Note the constructor order: k value first, then id, then name.
 */
package model;

/**
 * A library material with its thermal conductivity k, always stored in W/m•K.
 */
public final class Material {
    public final float conductivity;
    public final int id;
    public final String name;

    public Material(float kValue, int id, String name) {
        this.conductivity = kValue;
        this.id = id;
        this.name = name;
    }
}
