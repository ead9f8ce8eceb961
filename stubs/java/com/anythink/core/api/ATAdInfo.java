// A local stand-in for the AnyThink (TopOn) ad SDK, which no registry serves: no ad ever loads.
package com.anythink.core.api;

/** Details of a shown ad. The stand-in never shows one. */
public class ATAdInfo {
}
