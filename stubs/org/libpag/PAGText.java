// Stand-in for the PAG animation library (not served): the text of one text slot of a PAGFile.
package org.libpag;

public class PAGText {
    public String text = "";
    public String fontFamily = "";
    public String fontStyle = "";
}
