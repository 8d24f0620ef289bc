/*
 * Declares a class with no fields or methods.
 */
package ar.com.syvalix.packtheballnew;

public class FrameworkUITextField	{

}
