/*
 * A GameObject subclass that adds nothing and keeps every inherited default.
 */
package app.level;

public class NullObject extends GameObject {
}
