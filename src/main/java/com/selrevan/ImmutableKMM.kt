package com.selrevan

// Intentionally empty.
