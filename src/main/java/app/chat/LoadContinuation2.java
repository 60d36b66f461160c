/*
 * Keeps what ConversationViewModel.fetchMessages needs to resume: j stores the incoming result,
 * sets the top bit of signBits and re-enters fetchMessages with this same object.
 */
package app.chat;

// Continuation state for ConversationViewModel.fetchMessages; j resumes the suspended call.
public final class LoadContinuation2 extends q5.c_2 {
  public ConversationViewModel delegate;
  public Object pendingInput;
  public int signBits;
  public final ConversationViewModel viewModel;

  public LoadContinuation2(ConversationViewModel viewModel, q5.c_2 continuation) {
    super(continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object j(Object result) {
    this.pendingInput = result;
    // Integer.MIN_VALUE has only bit 31 set, so any lower bits already in signBits are kept.
    this.signBits |= Integer.MIN_VALUE;
    return ConversationViewModel.fetchMessages(this.viewModel, this);
  }
}
