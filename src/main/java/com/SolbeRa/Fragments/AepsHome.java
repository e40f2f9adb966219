package com.SolbeRa.Fragments;

import androidx.fragment.app.Fragment;

public class AepsHome extends Fragment {
}
