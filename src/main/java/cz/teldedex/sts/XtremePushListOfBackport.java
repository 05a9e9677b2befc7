/*
 * An empty final class with no members.
 */
package cz.teldedex.sts;

public final class XtremePushListOfBackport
{
}
