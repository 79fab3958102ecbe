#!/usr/bin/env python3
"""Writes the layout a *Binding.java names, with just the views it binds (id, type, root type), stacked from top
to bottom, texts and hints as placeholders from the ids. Usage: binding-layout.py Binding.java... (writes
src/main/res/layout/<name>.xml unless it exists)."""
import re, sys, pathlib
root = pathlib.Path(__file__).resolve().parent.parent
res = root / 'src/main/res/layout'
res.mkdir(parents=True, exist_ok=True)
TEXTUAL = ('TextView', 'Button', 'EditText', 'CheckBox', 'RadioButton', 'Switch')
def words(i):
    return ' '.join(w.capitalize() for w in re.sub(r'^(tv|btn|edt|et|iv|ll|cl|rl|fl|rv|vp|tab|imm|v|view|sw|cb)_', '', i).split('_'))
for f in sys.argv[1:]:
    s = pathlib.Path(f).read_text()
    imports = dict((m.split('.')[-1], m) for m in re.findall(r'^import ([\w.]+);', s, re.M))
    m = re.search(r'inflate\(R\.layout\.(\w+)', s)
    if not m: print('no layout in', f); continue
    name = m.group(1); out = res / (name + '.xml')
    if out.exists(): continue
    rtype = re.search(r'public final (\w+) root(?:View)?;', s).group(1)
    fields = re.findall(r'id = R\.id\.(\w+);\s*\n(?:\s*//[^\n]*\n)*\s*(\w+) (\w+) = ', s)
    def fq(t): return imports.get(t, t) if '.' in imports.get(t, t) and not imports.get(t, t).startswith('android.widget.') and not imports.get(t, t).startswith('android.view.') else t
    constraint = rtype == 'ConstraintLayout'
    lines = []; prev = None
    for vid, vtype, _ in fields:
        if vtype.endswith('Binding'):
            inc = re.search(r'inflate\(R\.layout\.(\w+)', (pathlib.Path(f).parent / (vtype + '.java')).read_text()) if (pathlib.Path(f).parent / (vtype + '.java')).exists() else None
            if not inc: print('skip include', vid, vtype); continue
            attrs = [f'layout="@layout/{inc.group(1)}"', f'android:id="@+id/{vid}"', 'android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
            tag = 'include'
        else:
            tag = fq(vtype)
            attrs = [f'android:id="@+id/{vid}"', 'android:layout_width="match_parent"', 'android:layout_height="wrap_content"']
            if any(vtype.endswith(t) for t in TEXTUAL) or vtype.endswith('TextView'):
                attrs.append(('android:hint' if 'EditText' in vtype else 'android:text') + f'="{words(vid)}"')
                attrs.append('android:textColor="#222222"'); attrs.append('android:textSize="16sp"')
            elif 'ImageView' in vtype or 'Image' in vtype:
                attrs[2] = 'android:layout_height="48dp"'; attrs.append('android:src="@drawable/placeholder_image"')
        attrs.append('android:layout_margin="8dp"')
        if constraint:
            attrs.append('app:layout_constraintStart_toStartOf="parent"')
            attrs.append(f'app:layout_constraintTop_toBottomOf="@id/{prev}"' if prev else 'app:layout_constraintTop_toTopOf="parent"')
        prev = vid
        lines.append(f'    <{tag}\n        ' + '\n        '.join(attrs) + ' />')
    rfq = imports.get(rtype, rtype)
    if rfq.startswith('android.widget.') or rfq.startswith('android.view.'): rfq = rtype
    if re.search(r'inflate\(R\.layout\.\w+, parent\);', s):
        # a merge layout: its children go straight into the parent the binding is given
        out.write_text('<?xml version="1.0" encoding="utf-8"?>\n<merge xmlns:android="http://schemas.android.com/apk/res/android"\n'
                       '    xmlns:app="http://schemas.android.com/apk/res-auto">\n\n' + '\n\n'.join(lines) + '\n</merge>\n')
        print('wrote', out.relative_to(root)); continue
    orient = '\n    android:orientation="vertical"' if 'LinearLayout' in rtype else ''
    out.write_text(f'''<?xml version="1.0" encoding="utf-8"?>
<{rfq} xmlns:android="http://schemas.android.com/apk/res/android"
    xmlns:app="http://schemas.android.com/apk/res-auto"
    android:layout_width="match_parent"
    android:layout_height="match_parent"{orient}
    android:background="#FFFFFF">

''' + '\n\n'.join(lines) + f'\n</{rfq}>\n')
    print('wrote', out.relative_to(root))
