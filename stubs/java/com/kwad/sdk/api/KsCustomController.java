// A local stand-in for the Kuaishou ad SDK's privacy controller, which no registry serves.
// The network behind it never runs here, so it never asks the controller anything.
package com.kwad.sdk.api;

public abstract class KsCustomController {
}
