/*
 * Two static ComposableToken constants built from HostScreenContent KYC status members with fixed integers.
 */
package app.host;

public abstract class KycStatusTokens {

    public static final ComposableToken kycStatusContent = new ComposableToken(HostScreenContent.kycStatusContent, false, -1681104928);
    public static final ComposableToken kycStatusEmpty = new ComposableToken(HostScreenContent.kycStatusEmpty, false, -1679238255);
}
