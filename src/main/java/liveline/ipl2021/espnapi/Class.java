/*
 * Holds an id, names, a type and a multipleClass int. Within this package the name Class means
 * this type, so java.lang.Class needs its full name here.
 */
package liveline.ipl2021.espnapi;

public class Class {
    public int id;
    public String longName;
    public int multipleClass;
    public String name;
    public String type;

    public int getId() {
        return id;
    }

    public String getLongName() {
        return longName;
    }

    public int getMultipleClass() {
        return multipleClass;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
