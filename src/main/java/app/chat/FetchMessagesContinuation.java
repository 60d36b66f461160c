/*
 * Keeps what ConversationViewModel.fetchMessages needs to resume: invokeSuspend stores the incoming result,
 * sets the top bit of label and re-enters fetchMessages with this same object.
 */
package app.chat;

// Continuation state for ConversationViewModel.fetchMessages; invokeSuspend resumes the suspended call.
public final class FetchMessagesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public ConversationViewModel delegate;
  public Object result;
  public int label;
  public final ConversationViewModel viewModel;

  public FetchMessagesContinuation(ConversationViewModel viewModel, kotlin.coroutines.Continuation continuation) {
    super(continuation);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Integer.MIN_VALUE has only bit 31 set, so any lower bits already in label are kept.
    this.label |= Integer.MIN_VALUE;
    return this.viewModel.fetchMessages(this);
  }
}
