/*
 * Keeps the suspended state of ProfileRepository.fetchProfile. Besides result and label, it
 * carries that function's profileData, repository, attempt and I$1 across suspension points.
 * invokeSuspend flags label's sign bit as resuming before re-entering fetchProfile with this
 * frame.
 */
package app.counter.event;

import ads.ProfileData;

import app.profile.ProfileRepository;

import app.source.ProfileSource;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProfileContinuation extends ContinuationImpl {
    public ProfileData profileData;
    public ProfileSource repository;
    public int attempt;
    public int I$1;
    public Object result;
    public final ProfileRepository this$0;
    public int label;

    public ProfileContinuation(ProfileRepository profileRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = profileRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchProfile(null, this);
    }
}
