/*
 * Callback given the touched GameObject; every implementation in this document returns true.
 */
package app.level;

public interface ClickListener {
    boolean onClick (GameObject touchedSealPanelent);

}
