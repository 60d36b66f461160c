/*
 * Two static ComposableToken constants built from the HostScreenContent agreement and onboarding members.
 */
package app.host;

public abstract class ShapeTokens {

    public static final ComposableToken shapeOne = new ComposableToken(HostScreenContent.agreementContent, false, -953966468);
    public static final ComposableToken shapeTwo = new ComposableToken(HostScreenContent.onboardingContent, false, -1318869448);
}
