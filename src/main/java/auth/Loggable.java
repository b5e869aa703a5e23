/*
 * Empty base class whose protected constructor restricts instantiation to subclasses and
 * same-package code.
 */
package auth;

public class Loggable
{
    protected Loggable()
    {
    }
    
}
