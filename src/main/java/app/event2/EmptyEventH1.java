/*
 * Carries no payload; just the class distinguishes it from others.
 */
package app.event2;

public class EmptyEventH1 {
}
