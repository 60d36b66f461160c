/*
 * Two static ComposableToken constants built from the HostScreenContent agreement and onboarding members.
 */
package app.host;

public abstract class OnboardingTokens {

    public static final ComposableToken agreementContent = new ComposableToken(HostScreenContent.agreementContent, false, -953966468);
    public static final ComposableToken onboardingContent = new ComposableToken(HostScreenContent.onboardingContent, false, -1318869448);
}
