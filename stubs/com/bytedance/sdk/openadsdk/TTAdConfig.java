// Stand-in for the Pangle ad SDK's configuration.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
  public static class Builder {
    public Builder appId(String appId) { return this; }
    public TTAdConfig build() { return new TTAdConfig(); }
  }
}
