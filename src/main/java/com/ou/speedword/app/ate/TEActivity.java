package com.ou.speedword.app.ate;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens, so that fragments can treat their host as an app screen.
 */
public abstract class TEActivity extends AppCompatActivity {
}
