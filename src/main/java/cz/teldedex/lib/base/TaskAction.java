/*
 * An abstract Runnable with no members of its own; subclasses supply run.
 */
package cz.teldedex.lib.base;

abstract public class TaskAction implements Runnable
{
}
