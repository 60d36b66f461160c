/*
 * Keeps what ConversationViewModel.fetchMessages needs to resume: invokeSuspend stores the incoming result,
 * sets the top bit of signBits and re-enters fetchMessages with this same object.
 */
package app.chat;

// Continuation state for ConversationViewModel.fetchMessages; invokeSuspend resumes the suspended call.
public final class LoadContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public ConversationViewModel delegate;
  public Object pendingInput;
  public int signBits;
  public final ConversationViewModel viewModel;

  public LoadContinuation2(ConversationViewModel viewModel, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.pendingInput = result;
    // Integer.MIN_VALUE has only bit 31 set, so any lower bits already in signBits are kept.
    this.signBits |= Integer.MIN_VALUE;
    return this.viewModel.fetchMessages(this);
  }
}
