/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package de.obdetia.animalguess;

public class Freeplay {
}
