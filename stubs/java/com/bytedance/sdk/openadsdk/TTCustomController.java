// A local stand-in for the Pangle (CSJ) ad SDK's privacy controller, which no registry serves.
// The network behind it never runs here, so it never asks the controller anything.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
}
