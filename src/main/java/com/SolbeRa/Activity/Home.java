package com.SolbeRa.Activity;

import androidx.appcompat.app.AppCompatActivity;

public class Home extends AppCompatActivity {
}
