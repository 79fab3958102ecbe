#!/usr/bin/env python3
"""git merge driver for build/excluded-sources.txt: a line stays only while neither side has taken it out.
Set up once per clone: git config merge.excluded.driver 'python3 build/merge-excluded.py %O %A %B'"""
import sys

def read(path):
    with open(path) as f:
        return {line.strip() for line in f if line.strip()}

base, ours, theirs = (read(p) for p in sys.argv[1:4])
merged = (ours & theirs) | (ours - base) | (theirs - base)
merged -= (base - ours) | (base - theirs)
with open(sys.argv[2], "w") as f:
    f.write("".join(line + "\n" for line in sorted(merged)))
