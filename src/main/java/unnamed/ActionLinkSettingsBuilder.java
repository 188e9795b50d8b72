/*
 * An empty builder type with no fields or methods, passed to ActionLinkSettings.
 */
package unnamed;

public final class ActionLinkSettingsBuilder {
}
