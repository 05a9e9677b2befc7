/*
 * Holds ten composable lambdas that render Content in four splash states: initial, maintenance
 * (with and without a set message), no internet and geoblock. Each odd-numbered lambda passes
 * Content a SplashViewState copied from INITIAL and an empty Actions object. Each even-numbered
 * lambda wraps the odd-numbered one before it in a full-size darkerMirage Surface. Because they
 * are vals, each lambda is built once, when the object initializes.
 */
package com.selrevan.acquisition.client.gui.splash

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selrevan.app.ui.splash.SplashComponent
import com.selrevan.app.ui.splash.SplashViewState
import com.selrevan.design.theme.darkerMirage

object `ComposableSingletons$SplashScreenUiKt` {
  /**
   * The empty Actions object compiles only if every member of the interface has a default body, so
   * all actions here use those defaults.
   */
  internal val lambda_1: @Composable() () -> Unit = {
    Content(
        state = SplashViewState.INITIAL,
        actions = object : SplashComponent.Actions {},
    )
  }

  /**
   * Draws the darkerMirage background behind Content and fills the whole screen.
   */
  internal val lambda_2: @Composable() () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = darkerMirage,
    ) {
      lambda_1()
    }
  }

  /**
   * Only this variant sets maintenanceMessage; lambda_5 keeps whatever message INITIAL holds.
   */
  internal val lambda_3: @Composable() () -> Unit = {
    Content(
        state = SplashViewState.INITIAL.copy(
            state = SplashViewState.State.MAINTENANCE,
            maintenanceMessage = "Maintenance text",
        ),
        actions = object : SplashComponent.Actions {
        },
    )
  }

  internal val lambda_4: @Composable() () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = darkerMirage,
    ) {
      lambda_3()
    }
  }

  internal val lambda_5: @Composable() () -> Unit = {
    Content(
        state = SplashViewState.INITIAL.copy(
            state = SplashViewState.State.MAINTENANCE,
        ),
        actions = object : SplashComponent.Actions {
        },
    )
  }

  internal val lambda_6: @Composable() () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = darkerMirage,
    ) {
      lambda_5()
    }
  }

  /**
   * Only the state enum changes from INITIAL; every other field keeps its initial value.
   */
  internal val lambda_7: @Composable() () -> Unit = {
    Content(
        state = SplashViewState.INITIAL.copy(
            state = SplashViewState.State.NO_INTERNET,
        ),
        actions = object : SplashComponent.Actions {
        },
    )
  }

  internal val lambda_8: @Composable() () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = darkerMirage,
    ) {
      lambda_7()
    }
  }

  internal val lambda_9: @Composable() () -> Unit = {
    Content(
        state = SplashViewState.INITIAL.copy(
            state = SplashViewState.State.GEOBLOCK,
        ),
        actions = object : SplashComponent.Actions {
        },
    )
  }

  internal val lambda_10: @Composable() () -> Unit = {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = darkerMirage,
    ) {
      lambda_9()
    }
  }
}
