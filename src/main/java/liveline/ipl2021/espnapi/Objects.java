/*
 * Declares no fields or methods, and within this package the bare name Objects means this class
 * rather than java.util.Objects unless that is imported by name.
 */
package liveline.ipl2021.espnapi;

public class Objects {
}
