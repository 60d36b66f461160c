/*
 * Two static L0.b_2 constants built from HostScreenContent KYC status members with fixed integers.
 */
package app.host;

public abstract class TextStyleTokens {

    public static final L0.b_2 textStyleOne = new L0.b_2(HostScreenContent.kycStatusContent, false, -1681104928);
    public static final L0.b_2 textStyleTwo = new L0.b_2(HostScreenContent.kycStatusEmpty, false, -1679238255);
}
