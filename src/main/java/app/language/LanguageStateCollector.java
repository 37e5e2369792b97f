/*
 * A suspend lambda that receives a SelectableItem and shows its icon and title on the
 * ApplyLanguageActivity's binding. invoke builds a fresh instance through create, which stores the
 * item in uiState, and then runs invokeSuspend on that copy.
 */
package app.language;

import app.coroutine.Continuation;

import app.databinding.AbstractGradientButtonBinding;

import app.lambda.SuspendLambdaBase;

import app.model.SelectableItem;

import app.ui.base.ActivityNavigator;

import app.unsigned.ResultKt;

import norririx.vn.melbenex.presentation.screen.language.ApplyLanguageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LanguageStateCollector extends SuspendLambdaBase implements Function2 {
    public Object uiState;
    public final ApplyLanguageActivity activity;

    public LanguageStateCollector(ApplyLanguageActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((LanguageStateCollector) create((SelectableItem) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance per item means repeated calls never overwrite each other's uiState.
        LanguageStateCollector languageStateCollector = new LanguageStateCollector(this.activity, continuation);
        languageStateCollector.uiState = value;
        return languageStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before any view is touched.
        ResultKt.throwOnFailure(result);
        SelectableItem selectableItem = (SelectableItem) this.uiState;
        // A null item leaves the icon and title already on screen unchanged.
        if (selectableItem != null) {
            int i = ApplyLanguageActivity.INITIAL_VALUE;
            ActivityNavigator applyLanguageActivity = this.activity;
            ((AbstractGradientButtonBinding) applyLanguageActivity.getBinding()).childBinding.iconView.setImageResource(selectableItem.iconResId);
            ((AbstractGradientButtonBinding) applyLanguageActivity.getBinding()).childBinding.titleView.setText(selectableItem.title);
        }
        return Unit.INSTANCE;
    }
}
