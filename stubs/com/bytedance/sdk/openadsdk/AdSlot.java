// Stand-in for the Pangle ad SDK's ad request; it keeps what a test reads of it.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
  public String codeId, userId;
  public int orientation;

  public static class Builder {
    private final AdSlot slot = new AdSlot();

    public Builder setCodeId(String codeId) { slot.codeId = codeId; return this; }
    /**
     * These setters ignore their values here; Pangle's builder keeps them in the request.
     */
    public Builder setSupportDeepLink(boolean support) { return this; }
    public Builder setExpressViewAcceptedSize(float width, float height) { return this; }
    public Builder setImageAcceptedSize(int width, int height) { return this; }
    public Builder setUserID(String userId) { slot.userId = userId; return this; }
    public Builder setMediaExtra(String extra) { return this; }
    public Builder setOrientation(int orientation) { slot.orientation = orientation; return this; }
    public AdSlot build() { return slot; }
  }
}
