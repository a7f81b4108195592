/*
 * Dagger members injector: injectMembers fills the context and audioHelper fields of an
 * AudioController that already exists. The object must therefore be constructed first and injected
 * before anything reads those fields.
 */
package com.zenlevik.pluginlib.util;

import android.content.Context;

import com.zenlevik.pluginlib.audio.AudioHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the context and the AudioHelper of an AudioController, whose fields are package-private.
 */
public final class AudioController_MembersInjector implements MembersInjector<AudioController> {
  private final Provider<Context> contextProvider;

  private final Provider<AudioHelper> audioHelperProvider;

  public AudioController_MembersInjector(
      Provider<Context> contextProvider, Provider<AudioHelper> audioHelperProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert audioHelperProvider != null;
    this.audioHelperProvider = audioHelperProvider;
  }

  public static MembersInjector<AudioController> create(
      Provider<Context> contextProvider, Provider<AudioHelper> audioHelperProvider) {
    return new AudioController_MembersInjector(contextProvider, audioHelperProvider);
  }

  @Override
  public void injectMembers(AudioController instance) {
    // A null instance fails at once with this message rather than on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes new values from the providers, so injecting twice can replace both fields.
    instance.context = contextProvider.get();
    instance.audioHelper = audioHelperProvider.get();
  }
}
