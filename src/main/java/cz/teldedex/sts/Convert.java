/*
 * An empty subclass of the library Convert class that adds no members.
 */
package cz.teldedex.sts;

public class Convert extends cz.teldedex.lib.Convert {


}
