/*
 * Receives a chosen name; AddComponentAction and UpdateMaterialAction each turn it into a confirm
 * dialog.
 */
package app.ui;

public interface NameCallback {
    void onNameChosen(String name);
}
