/*
 * Backs the data-bound review form. Each text setter marks its field valid when the new text is
 * non-empty, then notifies the binding. isFormValidated checks those flags in a fixed order and
 * moves focus to the first invalid field in the review fragment.
 */
package com.lorvilia.mobikul.model.product;

import android.content.Context;
import android.databinding.BaseObservable;

import com.lorvilia.mobikul.activity.NewProductActivity;
import com.lorvilia.mobikul.fragments.CreateReviewFragment;

/**
 * The type Create review data.
 *
 * @see BaseObservable
 */
public class CreateReviewData extends BaseObservable {

    private String nickName;
    /**
     * All three flags start false, so the form fails validation until each setter has received
     * non-empty text.
     */
    private boolean nickNameValidated;

    private String summary;
    private boolean summaryValidated;

    private String comment;
    private boolean commentValidated;

    public boolean isNickNameValidated() {
        return nickNameValidated;
    }

    public void setNickNameValidated(boolean nickNameValidated) {
        this.nickNameValidated = nickNameValidated;
    }

    public boolean isSummaryValidated() {
        return summaryValidated;
    }

    public void setSummaryValidated(boolean summaryValidated) {
        this.summaryValidated = summaryValidated;
    }

    public boolean isCommentValidated() {
        return commentValidated;
    }

    public void setCommentValidated(boolean commentValidated) {
        this.commentValidated = commentValidated;
    }

    /**
     * Throws ClassCastException if context is not a NewProductActivity. The fragment is looked up
     * by its class's simple name as tag. It is dereferenced only when a check fails, so a missing
     * fragment causes a NullPointerException only in that case. Checks run in the order nickname,
     * summary, comment, and only the first failure gets focus. For example, if the summary and the
     * comment are both empty, only the summary layout is focused.
     */
    public boolean isFormValidated(Context context) {
        CreateReviewFragment fragment = (CreateReviewFragment) ((NewProductActivity) context).getSupportFragmentManager().findFragmentByTag(CreateReviewFragment.class.getSimpleName());
        if (!isNickNameValidated()) {
            fragment.binding.nickNameLayout.requestFocus();
            return false;
        } else if (!isSummaryValidated()) {
            fragment.binding.summaryLayout.requestFocus();
            return false;
        } else if (!isCommentValidated()) {
            fragment.binding.commentLayout.requestFocus();
            return false;
        }
        return true;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        // A null argument throws here, before the field changes or any notification is sent.
        setNickNameValidated(!nickName.isEmpty());
        this.nickName = nickName;
        // generated binding id of nickName
        notifyPropertyChanged(50);
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        // Setting the text to an empty string clears the flag, so the form becomes invalid again.
        setSummaryValidated(!summary.isEmpty());
        this.summary = summary;
        // generated binding id of summary
        notifyPropertyChanged(109);
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        // The flag is updated before the value is stored and the binding is notified.
        setCommentValidated(!comment.isEmpty());
        this.comment = comment;
        // generated binding id of comment
        notifyPropertyChanged(27);
    }
}
