package com.briberex.mimolite.message.ui.search.viewmodel
